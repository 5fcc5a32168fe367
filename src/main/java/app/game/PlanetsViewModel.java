/*
 * Keeps planet display state for the UI as LiveData: the row count (starting at 2), a planet list,
 * an angle (starting at 90) and circular impulse color configs. Planets are appended through
 * addPlanet, and colors are posted as new CircularImpulseConfig objects.
 */
package app.game;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.pojo.Planet;

import app.anim.impulse.CircularImpulseConfig;
import app.settings.AppExecutors;

public class PlanetsViewModel extends BaseViewModel {

    public MutableLiveData<Integer> rowCount = new MutableLiveData<>();
    public MutableLiveData<List<Planet>> planets = new MutableLiveData<>();
    public MutableLiveData<Integer> angle = new MutableLiveData<>();

    public MutableLiveData<CircularImpulseConfig> colors = new MutableLiveData<>();

    @Inject
    public PlanetsViewModel(AppExecutors dispatcher) {
        super(dispatcher);
        rowCount.setValue(2);
        planets.setValue(new ArrayList<>(50));
        angle.setValue(90);
    }

    /**
     * postValue lets this be called from any thread; the new count reaches observers later on the
     * main thread.
     */
    public void setRowCount(int count) {
        rowCount.postValue(count);
    }


    public MutableLiveData<Integer> getAngle() {
        return angle;
    }

    public MutableLiveData<List<Planet>> getPlanets() {
        return planets;
    }

    public MutableLiveData<CircularImpulseConfig> getColors() {
        return colors;
    }

    public int getRowCountValue(){
        return rowCount != null ? rowCount.getValue() : 1;
    }

    public MutableLiveData<Integer> getRowCount() {
        return rowCount;
    }

    public void selectColor(float intensity) {
        // A duration of -1 is passed through unchanged to the impulse config.
        postColor(R.color.blue, -1, intensity);
    }


    public void postColor(int colorRes, int duration, float intensity) {
        colors.postValue(new CircularImpulseConfig(colorRes, duration, intensity));
    }


    public void addPlanet(Planet planet){
        List<Planet> value = getPlanets().getValue();
        if(value == null) value = new ArrayList<>(50);
        // The list held by the LiveData is changed in place and the same reference is posted
        // again.
        value.add(planet);
        // Caps the list: with 48 planets, adding one makes 49, which drops the oldest at index 0
        // and leaves 48 again.
        if(value.size() >= 49){
            value.remove(0);
        }
        getPlanets().postValue(value);
    }
}
