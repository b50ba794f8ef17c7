package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen that registers handlers and records each event it receives as "Name.Event[args]". */
public class RecordingScreen extends Form {
    public final List<String> events = new ArrayList<>();

    public void handle(String componentName, String... eventNames) {
        for (String eventName : eventNames) {
            EventDispatcher.registerEventForDelegation(this, componentName, eventName);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        events.add(componentName + "." + eventName + Arrays.deepToString(args));
        return true;
    }

    /** Runs the main looper until count events have come, for work that answers from another thread. */
    public List<String> await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return events;
    }
}
