/*
 * Tests Fast2sms against a local SmsApiServer whose address reaches Fast2sms through the
 * fast2sms.url system property, reading each outcome as an event recorded by a RecordingScreen.
 * Each test gets a fresh server and screen, and the teardown stops the server and clears the
 * property.
 */
package com.peltato.fast2sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fast2sms.SmsApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.RecordingScreen;

@RunWith(RobolectricTestRunner.class)
public class Fast2smsTest {
    private SmsApiServer server;
    private RecordingScreen screen;
    private Fast2sms sms;

    @Before
    public void createOnScreen() throws Exception {
        server = SmsApiServer.start();
        System.setProperty("fast2sms.url", server.url());
        screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        // These two events are registered on the screen so the dispatcher hands them to it;
        // without that, nothing would be recorded and await would run out its loop.
        screen.handle("Fast2sms1", "SmsSent", "FailedToSendSms");
        sms = new Fast2sms(screen);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("fast2sms.url");
    }

    @Test
    public void sentSmsRaisesSmsSent() throws Exception {
        sms.sendSMS("key", "q", "hello", "9999999999,8888888888", true);
        // The answer comes from another thread, so await runs the main looper until enough events
        // exist; it returns the whole log, which is why the second send is read at index 1.
        assertEquals(List.of("Fast2sms1.SmsSent[]"), screen.await(1));

        // A message with spaces and an ampersand reaches the server as one value.
        sms.sendSMS("key", "q", "Your code is 42 & valid", "9999999999", false);
        assertEquals("Fast2sms1.SmsSent[]", screen.await(2).get(1));
    }

    @Test
    public void refusedOrUnreachableServerRaisesFailedToSendSms() throws Exception {
        // An empty recipient list is refused and reported with the fixed message shown. With the
        // server stopped, the send cannot connect and gets some other message, which is all the
        // second check asserts.
        sms.sendSMS("key", "q", "hello", "", false);
        assertEquals(List.of("Fast2sms1.FailedToSendSms[Error sending HTTP request.]"), screen.await(1));

        server.stop();
        sms.sendSMS("key", "q", "hello", "9999999999", false);
        String failure = screen.await(2).get(1);
        assertTrue(failure, failure.startsWith("Fast2sms1.FailedToSendSms[") && !failure.contains("Error sending"));
    }
}
