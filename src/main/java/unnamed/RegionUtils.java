/*
 * Derives a region string from the device, using a reflectively read system property and falling
 * back to the locale's country code when that value is empty or cannot be read.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public abstract class RegionUtils {
   public static final List regionCountriesList = ArrayLists.listOf(new String[]{"AG", "BZ", "VG", "FM", "MH", "MS", "KN", "BS", "CY", "TC", "US", "LR", "PW", "KY"});
   public static final List specialRegionCountries = ArrayLists.listOf(new String[]{"US", "LR", "MM"});

   /**
    * An empty or missing country and any thrown error both return null.
    */
   public static final String getCountryCode(Locale locale) {
      Object result;
      try {
         String country = locale.getCountry();
         result = country;
         if (TextUtils.isEmpty(country)) {
            result = null;
         }
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      return !(result instanceof FailureResult) ? (String)result : null;
   }

   public static final String getRegionFromSystem(Locale locale) {
      Object result;
      try {
         Class propertiesClass = Class.forName("android.os.SystemProperties");
         // The property getter is static, so invoke ignores the receiver object. A missing class
         // or method becomes a FailureResult and then an empty string.
         result = (String)propertiesClass.getMethod("get", String.class).invoke(propertiesClass, "ro.miui.region");
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      String region = result instanceof FailureResult ? null : (String)result;
      if (region == null) {
         region = "";
      }

      // An empty property value falls back to the locale country, which can itself be null.
      return region.length() == 0 ? getCountryCode(locale) : region;
   }

}
