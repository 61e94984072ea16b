package util;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valbetro.easysignage.Cms;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() {
        Cms.start();
    }

    @Test(timeout = 60000)
    public void outputLongerThanThePipeComesBackWhole() {
        // about 100 KB of lines, more than the pipe holds while the shell waits to write
        assertEquals(20000, Shell.execRoot("seq 1 20000").split("\\*\\*--\\*\\*").length);
        assertEquals(20000, Shell.execShMultiLineString("seq 1 20000").split("\\*\\*--\\*\\*").length);
    }
}
