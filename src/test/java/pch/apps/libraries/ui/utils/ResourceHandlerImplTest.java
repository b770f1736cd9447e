package pch.apps.libraries.ui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pch.apps.pchsweeps.PCHApp;

/** A string asked for by its name, with its format arguments after it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceHandlerImplTest {

    @Test
    public void theStringNamedIsReturnedFilledIn() {
        ResourceHandlerImpl handler = new ResourceHandlerImpl((PCHApp) RuntimeEnvironment.getApplication());
        assertEquals("You won 5 today!", handler.getString("bottom_slider_todays_winnings", "5"));
    }
}
