/*
 * Robolectric tests for SimInfoProvider's two lookups: the SIM country code and the list of
 * per-SIM carrier entries. Each test sets shadow telephony state on the shared test Application,
 * grants READ_PHONE_STATE or leaves it out, then calls the provider and checks the strings or
 * SimInfo fields it returns. The permission picks the path for the list: with it, one entry per
 * active subscription; without it, a single entry built from the network operator string.
 */
package telephony;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.revesoft.itelmobiledialer.service.DialerService;

import java.util.List;

import model.SimInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SimInfoProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's TelephonyManager; values set on it are what the provider reads back
     * through the framework service.
     */
    private final ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));

    @Test
    public void simCountryNeedsAPhonePermission() {
        telephony.setSimCountryIso("fr");
        // setupService creates the service, so it can act as the Context handed to the provider.
        DialerService service = Robolectric.setupService(DialerService.class);
        // Before the permission is granted, the ISO code set above must not leak out; an empty
        // string comes back instead.
        assertEquals("", SimInfoProvider.getSimCountry(service));
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        assertEquals("fr", SimInfoProvider.getSimCountry(service));
    }

    @Test
    public void eachActiveSubscriptionGivesOneEntry() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        // The leading zero of MNC "026" is the detail checked below at both SDK levels.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setSimSlotIndex(0).setCarrierName("A").setMcc("310").setMnc("026")
                        .buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setSimSlotIndex(1).setCarrierName("No Service").buildSubscriptionInfo());
        List<SimInfo> sims = SimInfoProvider.getSimInfoList(app);
        assertEquals(2, sims.size());
        assertEquals("026", sims.get(0).getMnc());
        // The entry with a carrier and MCC/MNC expects strength 1000, while the "No Service" entry
        // expects 0.
        assertEquals(1000, sims.get(0).getSignalStrength());
        assertEquals(1, sims.get(1).getSlotIndex());
        assertEquals(0, sims.get(1).getSignalStrength());
        // API 29 has the string getters too, which keep the leading zero.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        assertEquals("026", SimInfoProvider.getSimInfoList(app).get(0).getMnc());
    }

    @Test
    public void withoutPhoneStateOneEntrySplitsTheNetworkOperator() {
        // No permission is granted here, so "310260" is split after its first three digits into
        // MCC "310" and MNC "260".
        telephony.setNetworkOperator("310260");
        List<SimInfo> sims = SimInfoProvider.getSimInfoList(app);
        assertEquals(1, sims.size());
        assertEquals("310", sims.get(0).getMcc());
        assertEquals("260", sims.get(0).getMnc());
    }
}
