/*
 * Runs the extensions one after another against a single PrintingEarn screen and prints their
 * results instead of asserting anything. Events from Fast2sms1 and OnesignalPush1 are registered
 * on the screen before those components are created, so their answers reach dispatchEvent and get
 * printed. DaffyMenu1 is not created here but taken from the screen's form environment. Answers
 * that come from other threads need the main looper advanced, which waitForEvents does between
 * steps. The SMS server runs only for the Fast2sms step.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.brivitor.randomgenerator.RandomGenerator;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;
import com.lanviro.listutilz.ListUtilz;
import com.peltato.fast2sms.Fast2sms;
import com.zalririo.daffymenu.DaffyMenu;

import fast2sms.SmsApiServer;

import gnu.mapping.Symbol;

import io.zaldatec.mondalrony80.JiocoinICO.Earn;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import yt.deephost.onesignalpush.OnesignalPush;

/**
 * The start: plays the App Inventor host. It starts the Earn screen, creates the extensions with the
 * screen as their container, calls a few blocks of each and prints what comes back, the events
 * included. Not a test: it asserts nothing. Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** The Earn screen, printing each event that reaches it and whether its blocks handled it. */
    public static class PrintingEarn extends Earn {
        @Override
        public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
            // The super call decides whether a block handled the event. The print comes after it
            // and names the handler, in the Component$Event form, only when handled is true.
            boolean handled = super.dispatchEvent(component, componentName, eventName, args);
            System.out.println("  event " + componentName + "." + eventName + Arrays.deepToString(args)
                    + (handled ? ", handled by the screen's " + componentName + "$" + eventName : ""));
            return handled;
        }
    }

    /**
     * Advances the main looper in 100 ms steps, ten per second, so seconds = 2 gives 20 steps and
     * 2 s of looper time. The short real sleep lets work on other threads post its answers between
     * steps.
     */
    private static void waitForEvents(long seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        Earn screen = Robolectric.buildActivity(PrintingEarn.class).setup().get();
        System.out.println("Earn screen started");
        // Without this registration the dispatcher would not pass these events to the screen, and
        // nothing would print for them.
        EventDispatcher.registerEventForDelegation(screen, "Fast2sms1", "SmsSent");
        EventDispatcher.registerEventForDelegation(screen, "Fast2sms1", "FailedToSendSms");
        for (String event : new String[] {"onOnesignalSubscribed", "onGetTags", "sendNotificationResponse", "notificationWillShowInForeground"}) {
            EventDispatcher.registerEventForDelegation(screen, "OnesignalPush1", event);
        }

        RandomGenerator random = new RandomGenerator(screen);
        System.out.println("RandomGenerator: " + random.randomString(8, true) + " " + random.numberLength(6) + " "
                + random.numberRange(100) + " " + random.randomDouble() + " " + random.randomPassword());

        ListUtilz lists = new ListUtilz(screen);
        YailList plans = YailList.makeList(new Object[] {"gold", "silver", "gold", "bronze"});
        System.out.println("ListUtilz: distinct " + lists.GetDistinctList(plans) + ", duplicates " + lists.GetDuplicateItems(plans)
                + ", sorted " + lists.SortIntegers(YailList.makeList(new Object[] {5, -2, 0, 3})) + ", JSON " + lists.ListToJSON(plans));

        SmsApiServer server = SmsApiServer.start();
        System.setProperty("fast2sms.url", server.url());
        Fast2sms sms = new Fast2sms(screen);
        System.out.println("Fast2sms: sending to two numbers, then to none");
        // The first send names two numbers and the second names none, so both the sent and the
        // failed event show up. Each send is followed by a wait of one second because its answer
        // arrives on another thread.
        sms.sendSMS("demo-key", "otp", "4821", "9999999999,8888888888", false);
        waitForEvents(1);
        sms.sendSMS("demo-key", "otp", "4821", "", false);
        waitForEvents(1);
        server.stop();

        OnesignalPush push = new OnesignalPush(screen);
        System.out.println("OnesignalPush: InitializeSDK");
        push.InitializeSDK("5eb5a37e-b458-11e3-ac11-000c2940e62c");
        // Two seconds of looper time let the subscription finish before UserId and isSubscribed
        // are read.
        waitForEvents(2);
        System.out.println("  UserId " + push.UserId() + ", subscribed " + push.isSubscribed());
        push.SendTag("plan", "gold");
        push.GetTags();
        push.ForegroundHandler(true);
        // addFilterTags builds one filter from a key, a relation and a value. It is wrapped in a
        // list because SendToFilters takes a list of filters.
        push.SendToFilters("Plan", "Gold members", Arrays.asList(push.addFilterTags("plan", "=", "gold")), "", "", "", "", "R1", "");

        // The menu comes from the form environment, so it is the instance bound to DaffyMenu1, and
        // its ItemSelected reaches the screen's handler.
        DaffyMenu menu = (DaffyMenu) screen.lookupInFormEnvironment(Symbol.valueOf("DaffyMenu1"));
        Button button = new Button(screen);
        screen.setContentView(button);
        menu.CreateMenu(1, YailList.makeList(new Object[] {"Stake", "Withdraw"}), new AndroidViewComponent() {
            @Override
            public View getView() {
                return button;
            }

            @Override
            public Form getDispatchDelegate() {
                return screen;
            }
        });
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        System.out.println("DaffyMenu1: menu of " + popup.getMenu().size() + " items shown; picking the second");
        // The listener gets the second item, Withdraw, itself, and the popup is then dismissed as
        // it would be after a tap.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        popup.dismiss();
    }
}
