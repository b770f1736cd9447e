package com.draratix.android.sdk.calendar;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ad's createCalendarEvent data becomes the calendar insert's fields and its recurrence rule. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventParserTest {

    @Test
    public void weeklyEventGivesItsFieldsAndRule() throws Exception {
        HashMap<String, Object> map = new CalendarEventParser().parseEvent(
                "{\"title\":\"Draw\",\"start\":\"2024-05-01T10:00:00Z\",\"transparency\":\"transparent\","
                        + "\"recurrence\":{\"frequency\":\"weekly\",\"interval\":2,\"daysInWeek\":[1]}}");

        assertEquals("Draw", map.get("title"));
        assertEquals(1714557600000L, map.get("beginTime"));
        assertEquals(1, map.get("availability"));
        assertEquals("FREQ=WEEKLY;INTERVAL=2;BYDAY=MO;", map.get("rrule"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void eventWithoutTitleIsRefused() throws Exception {
        new CalendarEventParser().parseEvent("{\"start\":\"2024-05-01T10:00:00Z\"}");
    }

    @Test(expected = IllegalArgumentException.class)
    public void dataThatIsNoJsonIsRefused() throws Exception {
        new CalendarEventParser().parseEvent("not json");
    }
}
