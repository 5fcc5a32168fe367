// Stand-in for the Google AdMob mediation adapter for Vungle (com.google.ads.mediation:vungle):
// builds the Vungle network extras.
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final String[] placements;
    private boolean soundEnabled = true;
    private String userId;

    public VungleExtrasBuilder(String[] placements) {
        this.placements = placements;
    }

    public VungleExtrasBuilder setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
        return this;
    }

    public VungleExtrasBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putStringArray("all_placements", placements);
        extras.putBoolean("sound_enabled", soundEnabled);
        extras.putString("user_id", userId);
        return extras;
    }
}
