/*
 * Turns OneSignal's tag object into a list of two-item [key, value] lists and passes it with an
 * error list to onGetTags. A null object gives no pairs and one error, while any other object
 * gives an empty error list.
 */
package yt.deephost.onesignalpush.libs;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import yt.deephost.onesignalpush.OnesignalPush;

/** Raises onGetTags with the tags as [key, value] pairs, and an error list. */
public class TagsCallback implements OneSignal.OSGetTagsHandler {
    private final OnesignalPush push;

    public TagsCallback(OnesignalPush push) {
        this.push = push;
    }

    @Override
    public void tagsAvailable(JSONObject tags) {
        List<Object> pairs = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        if (tags == null) {
            errors.add("Tags are not available: the device is not registered with OneSignal");
        } else {
            for (Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns a non-text value into text, so a tag stored as the number 5
                // arrives as "5".
                pairs.add(Arrays.asList(key, tags.optString(key)));
            }
        }
        push.onGetTags(pairs, errors);
    }
}
