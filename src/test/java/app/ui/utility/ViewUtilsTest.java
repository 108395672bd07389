/*
 * Checks ViewUtils.formatCount where plain digits give way to the 万 form. Each test runs under a
 * US default locale, so the decimal point is a dot whatever the host's locale is, and the host's
 * locale is put back afterwards.
 */
package app.ui.utility;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counts above ten thousand are shown in 万 with one decimal, a trailing ".0" dropped. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        // Pinned so the "1.2" case never depends on the machine's decimal separator; tearDown
        // restores the value saved just above.
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatCountUsesWanAboveTenThousand() {
        assertEquals("9999", ViewUtils.formatCount(9999));
        // Ten thousand itself stays in plain digits, so the switch happens only above it.
        assertEquals("10000", ViewUtils.formatCount(10000));
        assertEquals("1.2\u4E07", ViewUtils.formatCount(12345));
        // 20000 is 2.0 万, and dropping the ".0" leaves "2万".
        assertEquals("2\u4E07", ViewUtils.formatCount(20000));
    }
}
