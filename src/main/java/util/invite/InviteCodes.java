/*
 * Single-constant enum whose generate builds an eight-character code from upper-case letters and
 * digits, using one SecureRandom shared by all calls.
 */
package util.invite;

import java.security.SecureRandom;

/**
 * Invite codes. inviteUser makes the code a new player's profile is created with
 * (User.initUser): eight random upper-case letters and digits.
 */
public enum InviteCodes {
    inviteUser;

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    public String generate() {
        StringBuilder code = new StringBuilder();
        // 36 symbols over 8 positions give 36^8, about 2.8 trillion codes; nothing here checks for
        // duplicates.
        for (int i = 0; i < 8; i++) {
            code.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return code.toString();
    }
}
