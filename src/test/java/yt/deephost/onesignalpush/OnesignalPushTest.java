/*
 * Tests OnesignalPush on a RecordingScreen that registers six of its events. The cases cover
 * subscribing, retries without a user id, tags, sends to a player, to filters and to everyone,
 * foreground display, opening a notification and its action, the notification permission, and the
 * RegisteredAlert dialog. Most tests call initialize first. Results are read from the screen's
 * event log, newest last, and from the NotificationManager shadow, which holds the posted
 * notifications.
 */
package yt.deephost.onesignalpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.RecordingScreen;
import yt.deephost.onesignalpush.tools.RegisteredAlert;

@RunWith(RobolectricTestRunner.class)
public class OnesignalPushTest {
    private static final String APP_ID = "5eb5a37e-b458-11e3-ac11-000c2940e62c";
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private RecordingScreen screen;
    private OnesignalPush push;

    @Before
    public void createOnScreen() {
        screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        screen.handle("OnesignalPush1", "onOnesignalSubscribed", "onGetTags", "sendNotificationResponse",
                "notificationWillShowInForeground", "notificationOpened", "onNotification");
        push = new OnesignalPush(screen);
    }

    private void initialize(String appId) {
        push.InitializeSDK(appId);
        // One second of looper time is what the tests allow for the subscribed event.
        // initialize("") takes the same path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String last() {
        return screen.events.get(screen.events.size() - 1);
    }

    private String lastOf(String eventName) {
        // Searches from the newest entry backwards, so later events of other kinds do not hide the
        // last entry of this kind; returns null if there is none.
        for (int i = screen.events.size() - 1; i >= 0; i--) {
            if (screen.events.get(i).startsWith("OnesignalPush1." + eventName + "[")) {
                return screen.events.get(i);
            }
        }
        return null;
    }

    private int recipients() throws Exception {
        String event = lastOf("sendNotificationResponse");
        // The response is the event's only argument, so the text between the first '[' and the
        // final character is parsed as JSON. For example,
        // sendNotificationResponse[{"recipients":1}] gives 1.
        return new JSONObject(event.substring(event.indexOf('[') + 1, event.length() - 1)).getInt("recipients");
    }

    private List<Notification> posted() {
        return shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void initializeSdkSubscribesThisDevice() {
        initialize(APP_ID);
        String userId = push.UserId();
        assertFalse(userId.isEmpty());
        assertTrue(push.isSubscribed());
        // The event carries the user id, true for subscribed, and one word; the pattern checks the
        // shape without fixing that word.
        assertTrue(last(), last().matches("OnesignalPush1\\.onOnesignalSubscribed\\[" + userId + ", true, \\w+\\]"));
        // Initializing also requests the notification permission.
        assertEquals(POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void withoutUserIdTheCountdownRetriesUpToMaxRetries() {
        // maxRetries is lowered to 2 so that 30 seconds of looper time cover every retry. With an
        // empty app id no user id arrives, retryCount stops at the limit, and no event is raised.
        push.maxRetries = 2;
        initialize("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, push.retryCount);
        assertEquals("", push.UserId());
        assertTrue(screen.events.isEmpty());
    }

    @Test
    public void tagsAreSentReadBackAndDeleted() {
        initialize(APP_ID);
        push.SendTag("level", "5");
        push.GetTags();
        // onGetTags lists the key and value pairs, followed by an empty list. After DeleteTag the
        // list of pairs is empty as well.
        assertEquals("OnesignalPush1.onGetTags[[[level, 5]], []]", last());
        push.DeleteTag("level");
        push.GetTags();
        assertEquals("OnesignalPush1.onGetTags[[], []]", last());
    }

    @Test
    public void sendsReachTheirRecipients() throws Exception {
        initialize(APP_ID);
        push.SendTag("level", "5");
        // Each send raises a sendNotificationResponse. The device's own id reaches one recipient,
        // the filter level = 5 matches the tag set just above, and level = 6 matches none.
        push.SendToPlayer("Hi", "To you", push.UserId(), "", "", "", "", "R1", "");
        assertEquals(1, recipients());
        push.SendToFilters("Hi", "Level five", List.of(push.addFilterTags("level", "=", "5")), "", "", "", "", "R2", "");
        assertEquals(1, recipients());
        push.SendToFilters("Hi", "Level six", List.of(push.addFilterTags("level", "=", "6")), "", "", "", "", "R3", "");
        assertEquals(0, recipients());
        // An empty message gives a response that holds errors.
        push.SendToPlayer("Hi", "", push.UserId(), "", "", "", "", "R0", "");
        assertTrue(lastOf("sendNotificationResponse").contains("\"errors\""));
        int before = screen.events.size();
        // An entry that is not a filter from addFilterTags still raises exactly one event, a
        // response with errors.
        push.SendToFilters("Hi", "Broken", List.of("not a filter"), "", "", "", "", "R4", "");
        assertEquals(before + 1, screen.events.size());
        assertTrue(last(), last().startsWith("OnesignalPush1.sendNotificationResponse[{\"errors\""));
    }

    @Test
    public void foregroundNotificationShowsOnlyWhenAllowed() {
        initialize(APP_ID);
        // When ForegroundHandler is false, notificationWillShowInForeground is raised with the URL
        // and the message but nothing is posted. When it is true, a notification is posted with
        // the heading as its title.
        push.ForegroundHandler(false);
        push.SendToAllUsers("Hidden", "Not shown", "https://example.test", "", "", "", "", "");
        assertTrue(last().startsWith("OnesignalPush1.notificationWillShowInForeground[https://example.test, Not shown, {"));
        assertTrue(posted().isEmpty());

        push.ForegroundHandler(true);
        push.SendToSubscribers("Shown", "On screen", "", "", "", "", "", "");
        assertEquals(1, posted().size());
        assertEquals("Shown", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void openingANotificationRaisesNotificationOpened() throws Exception {
        initialize(APP_ID);
        push.ExternalUserId("user-7");
        push.ForegroundHandler(true);
        push.SendToPlayer("Reward", "Open me", push.UserId(), "", "", "Claim", "https://example.test/claim", "R9", "");
        Notification notification = posted().get(0);
        // Sending the content intent and idling the looper raises notificationOpened. Its tail
        // holds the user id, the external id set above, data holding the reward code R9, the type
        // Opened and the message.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last(), last().startsWith("OnesignalPush1.notificationOpened[{"));
        assertTrue(last(), last().endsWith(", " + push.UserId() + ", user-7, {\"reward_code\":\"R9\"}, Opened, Open me]"));

        // The first action, from the Claim argument, raises the same event with ActionTaken.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last(), last().contains(", ActionTaken, Open me]"));

        // Clearing removes every posted notification.
        push.ClearOneSignalNotifications();
        assertTrue(posted().isEmpty());
    }

    @Test
    public void requestNotificationAnswersOnNotification() {
        push.RequestNotification();
        int requestCode = shadowOf(screen).getLastRequestedPermission().requestCode;
        // The request code is taken from the last permission request so that the answer is routed
        // back to the push component; a denial raises onNotification[false].
        screen.onRequestPermissionsResult(requestCode, new String[] {POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("OnesignalPush1.onNotification[false]", last());
        assertFalse(push.checkPostNotification());

        shadowOf(screen.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        // Once the permission is granted, RequestNotification answers true with no result callback
        // in between.
        push.RequestNotification();
        assertEquals("OnesignalPush1.onNotification[true]", last());
        assertTrue(push.checkPostNotification());
    }

    @Test
    public void postNotificationPostsOne() {
        push.PostNotification();
        Notification notification = posted().get(0);
        assertEquals("Post Notification", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Request Permission", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void registeredAlertLeadsOutOnlyThroughOk() {
        new RegisteredAlert(screen);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Registered Component", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please add Registered Component in your Project", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Back leaves the dialog showing. Only the negative button, labelled OK, closes it, and
        // clicking it finishes the screen.
        alert.onBackPressed();
        assertTrue(alert.isShowing());
        Button ok = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
