/*
 * Picks which companion app to promote from the running host app, then maps a host and target pair
 * to a banner drawable and to an ad link. getTargetPackage reads the host package from the Context
 * and install state from DisplayUtil.isAppInstalled. It returns a fixed package for some hosts and
 * otherwise a random pick among candidates that are neither the host nor installed.
 * getDrawableResId and getAdUrl are pure lookups over package names compared case-insensitively,
 * with DisplayUtil.isChineseLocale choosing between cn and en variants. No state is shared between
 * calls, and the two lookups take host and target in opposite argument orders.
 */
package unnamed;

import android.content.Context;

import com.brinedor.fotoadpackage.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds no fields, so every method is static and each call depends only on its arguments, device
 * install state and locale.
 */
public class AdHelper
{

    public AdHelper()
    {
    }

    // Picks the package of an app to promote from the given host app, preferring ones not yet installed.
    public static String getTargetPackage(Context context, int slot)
    {
        // A null context gives null, while an empty candidate list later gives the empty string,
        // so callers see two different "nothing to promote" results.
        if(context == null)
            return null;
        // A MAKEUP_PARTNER host promotes MAKEUP only while MAKEUP is missing; once it is
        // installed, this host drops through to the random candidate list below.
        if(context.getPackageName().equalsIgnoreCase(AppPackages.MAKEUP_PARTNER) && !DisplayUtil.isAppInstalled(context, AppPackages.MAKEUP))
            return AppPackages.MAKEUP;
        // A MAKEUP or MAKEUP_VARIANT host always returns here and never reaches the random list.
        // slot == 1 gives KUVI and any other value gives SECURITY, with no install check.
        if(context.getPackageName().equalsIgnoreCase(AppPackages.MAKEUP) || context.getPackageName().equalsIgnoreCase(AppPackages.MAKEUP_VARIANT))
            if(slot == 1)
                return AppPackages.KUVI;
            else
                return AppPackages.SECURITY;
        // A PIP host whose INSTABEAUTY is already installed continues to the list, where
        // INSTABEAUTY is then excluded by the install check.
        if(context.getPackageName().equalsIgnoreCase(AppPackages.PIP) && !DisplayUtil.isAppInstalled(context, AppPackages.INSTABEAUTY))
            return AppPackages.INSTABEAUTY;
        // Stays empty when every candidate below is either the host itself or already installed.
        String target = "";
        // Each candidate added below is equally likely; with three entries, each has a one in
        // three chance regardless of the order of the adds.
        ArrayList<String> candidates = new ArrayList<String>();
        // INSTABEAUTY is left out for a STAR host as well as for itself, even when it is not
        // installed.
        if(!context.getPackageName().equalsIgnoreCase(AppPackages.STAR) && !context.getPackageName().equalsIgnoreCase(AppPackages.INSTABEAUTY) && !DisplayUtil.isAppInstalled(context, AppPackages.INSTABEAUTY))
            candidates.add(AppPackages.INSTABEAUTY);
        // FOTORUS is offered only when it is neither the host nor installed.
        if(!context.getPackageName().equalsIgnoreCase(AppPackages.FOTORUS) && !DisplayUtil.isAppInstalled(context, AppPackages.FOTORUS))
            candidates.add(AppPackages.FOTORUS);
        // OBRORA is offered only when the host is none of the three OBRORA packages and none
        // of them is installed.
        if(!context.getPackageName().equalsIgnoreCase(AppPackages.OBRORA) && !DisplayUtil.isAppInstalled(context, AppPackages.OBRORA) && !context.getPackageName().equalsIgnoreCase(AppPackages.OBRORA_FIRST_VARIANT) && !DisplayUtil.isAppInstalled(context, AppPackages.OBRORA_FIRST_VARIANT) && !context.getPackageName().equalsIgnoreCase(AppPackages.OBRORA_SECOND_VARIANT) && !DisplayUtil.isAppInstalled(context, AppPackages.OBRORA_SECOND_VARIANT))
            candidates.add(AppPackages.OBRORA);
        // MAKEUP is offered only while it is not installed.
        if(!context.getPackageName().equalsIgnoreCase(AppPackages.MAKEUP) && !DisplayUtil.isAppInstalled(context, AppPackages.MAKEUP))
            candidates.add(AppPackages.MAKEUP);
        if(candidates.size() > 0)
        {
            // A new Random is created per call; nextInt(size) returns 0 to size minus 1, so with
            // four candidates the index is 0, 1, 2 or 3.
            int index = (new Random()).nextInt(candidates.size());
            if(index >= 0 && index < candidates.size())
                target = candidates.get(index);
        }
        // Returns the chosen package name or the empty string, never null on this path.
        return target;
    }

    /**
     * hostPackage is the host package and targetPackage the promoted one. imageKind picks the
     * home_ image (1) or the savewall_ image (2) where both exist.
     */
    public static int getDrawableResId(String hostPackage, String targetPackage, int imageKind)
    {
        // Either argument null gives 0, which is not a valid Android resource id, so callers must
        // check before using it as a drawable.
        if(hostPackage != null && targetPackage != null)
        {
            // KUVI and SECURITY return before any host, locale or imageKind check.
            if(targetPackage.compareToIgnoreCase(AppPackages.KUVI) == 0)
                return R.drawable.kuvi_in_makeup;
            if(targetPackage.compareToIgnoreCase(AppPackages.SECURITY) == 0)
                return R.drawable.security_in_makeup;
            // With imageKind other than 1, this pair falls through to the INSTABEAUTY branch below.
            if(hostPackage.compareToIgnoreCase(AppPackages.PIP) == 0 && targetPackage.compareToIgnoreCase(AppPackages.INSTABEAUTY) == 0)
            {
                // Only imageKind 1 has a PIP-specific INSTABEAUTY image; for example, imageKind 2
                // with an English locale ends at savewall_instabeauty_en below.
                if(DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.beauty_in_pip_cn;
                if(!DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.beauty_in_pip_en;
            }
            // In the Chinese locale this pair falls through to the OBRORA branch instead.
            if(hostPackage.compareToIgnoreCase(AppPackages.PIP) == 0 && targetPackage.compareToIgnoreCase(AppPackages.OBRORA) == 0 && !DisplayUtil.isChineseLocale() && imageKind == 1)
                return R.drawable.homewall_obrora_2;
            // For a non-STAR host, locale and imageKind together pick one of four images. For
            // example, a PIP host with a Chinese locale and imageKind 2 gets savewall_fotorus_cn,
            // while imageKind 3 leaves this block and reaches the final fallback.
            if(targetPackage.compareToIgnoreCase(AppPackages.FOTORUS) == 0)
            {
                // A STAR host gets this image regardless of locale and imageKind.
                if(hostPackage.compareToIgnoreCase(AppPackages.STAR) == 0)
                    return R.drawable.home_star_fotorus;
                if(DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.home_fotorus_cn;
                if(DisplayUtil.isChineseLocale() && imageKind == 2)
                    return R.drawable.savewall_fotorus_cn;
                if(!DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.home_fotorus_en;
                if(!DisplayUtil.isChineseLocale() && imageKind == 2)
                    return R.drawable.savewall_fotorus_en;
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.OBRORA) == 0)
            {
                // Same shape as the FOTORUS block. For example, a PIP host with an English locale
                // and imageKind 2 missed the homewall_obrora_2 case above and gets
                // savewall_obrora_en here.
                if(hostPackage.compareToIgnoreCase(AppPackages.STAR) == 0)
                    return R.drawable.home_star_obrora;
                if(DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.home_obrora_cn;
                if(DisplayUtil.isChineseLocale() && imageKind == 2)
                    return R.drawable.savewall_obrora_cn;
                if(!DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.home_obrora_en;
                if(!DisplayUtil.isChineseLocale() && imageKind == 2)
                    return R.drawable.savewall_obrora_en;
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.INSTABEAUTY) == 0)
            {
                // Unlike FOTORUS and OBRORA, this target has no STAR-host image, so a STAR host is
                // chosen by locale and imageKind like any other host.
                if(DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.home_instabeauty_cn;
                if(DisplayUtil.isChineseLocale() && imageKind == 2)
                    return R.drawable.savewall_instabeauty_cn;
                if(!DisplayUtil.isChineseLocale() && imageKind == 1)
                    return R.drawable.home_instabeauty_en;
                if(!DisplayUtil.isChineseLocale() && imageKind == 2)
                    return R.drawable.savewall_instabeauty_en;
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.MAKEUP) == 0)
                return R.drawable.home_star_makeup;
            // Fallback for any unmatched pair, including imageKind outside 1 and 2, so the result
            // is non-zero whenever both strings are non-null.
            return R.drawable.home_fotorus_cn;
        } else
        {
            return 0;
        }
    }

    /**
     * Here targetPackage is the promoted package and hostPackage the host, the reverse of
     * getDrawableResId's order.
     * Returns null if either argument is null, and "" when no host and target pair matches.
     */
    public static String getAdUrl(String targetPackage, String hostPackage)
    {
        // Stays null only when either argument is null.
        String adUrl = null;
        if(targetPackage != null && hostPackage != null)
        {
            // Set to the empty string first, so any host and target pair not matched below returns
            // "" rather than null.
            adUrl = "";
            // Tested first, so this host and target pair wins over every target-based branch that
            // follows.
            if(hostPackage.equalsIgnoreCase(AppPackages.MAKEUP_PARTNER) && targetPackage.compareToIgnoreCase(AppPackages.MAKEUP) == 0)
                adUrl = "https://ad.apps.fm/pS8bQ6tlIYBTB93YSJ1qdq5px440Px0vtrw1ww5B54yRAG1IxzesIj0ZTKAC8W-8NyqqExnZIJQcSyURiBmmVSMBIWEfd-SZWSlzr1AFP38";
            else
            if(targetPackage.compareToIgnoreCase(AppPackages.KUVI) == 0 && !hostPackage.equalsIgnoreCase(AppPackages.MAKEUP_VARIANT))
                adUrl = "https://ad.apps.fm/odo6y8BZXzfKSbZko-qWcq5px440Px0vtrw1ww5B54zHFX9nU4m6z4GHTa40bDubK_37l50sxnItu6ssQUu4FBJK_v5jyYN0-cRG49mNxW3wmGoCp43dyUyi8sCzsPeK";
            else
            if(targetPackage.compareToIgnoreCase(AppPackages.SECURITY) == 0 && !hostPackage.equalsIgnoreCase(AppPackages.MAKEUP_VARIANT))
                adUrl = "https://ad.apps.fm/ta5ZzfDERpACds2rKfRBGWCayLcG5WuVSIJTXmcu-4dpGHCyBdUw-gSGSxszKaIPxLlJnuhURapJ9q7yQkjI-9UDPKmQSErZ5G9hbcNBHsaeqisCUkyHcNWot1PpwTtC";
            else
            if(targetPackage.compareToIgnoreCase(AppPackages.FOTORUS) == 0)
            {
                // A STAR host takes priority over locale. Otherwise a Chinese locale gives one
                // link for every host, and an English locale gives a per-host link; any other
                // host, such as MAKEUP, keeps "".
                if(hostPackage.compareToIgnoreCase(AppPackages.STAR) == 0)
                    adUrl = "https://ad.apps.fm/fpaiKjtlTTZ0euVBg6aLNq5px440Px0vtrw1ww5B54zrS_6EnQOTv1zffwXRwfJXYMELgnsjZO6p-0Y-TTNU2SgZZCdHOCnL3ECyPKp-RsE";
                else
                if(DisplayUtil.isChineseLocale())
                    adUrl = "http://ad.apps.fm/qa_w_909ROKpPKglxNwMfa5px440Px0vtrw1ww5B54zQdRNgT6_EiPEaH8YoLpD4DJLKOLMY_juhsh5Hw3KCu08fOF8ZSDYgZhjpuyN3juo";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.PIP) == 0)
                    adUrl = "https://ad.apps.fm/QwR09SDAxAKFuBbOBVbCL65px440Px0vtrw1ww5B54wJaN-lvtI8A5sfQs7ntSdy8a6D-_uwR0_sHFS_IlkPLImamUru4NGPNEmnGHcXvBU";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.OBRORA) == 0)
                    adUrl = "https://ad.apps.fm/UmuIpS53Kf3wTdcoXcizeK5px440Px0vtrw1ww5B54xH1b-jwCw2IhP9YvWOttvEg3b7hNVzjXYwRd5z_kjY56syXKrB2ps9CwTFX4MNSik";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.INSTABEAUTY) == 0)
                    adUrl = "https://ad.apps.fm/PPO6Ns6jy8fc0V8JOnSWOq5px440Px0vtrw1ww5B54wNLJdv0P-nibEzuwMKiS8_aHijUtjil78m3uD6OsV7cF4EnZOe_tndda7dbhj7gxo";
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.OBRORA) == 0)
            {
                // Follows the FOTORUS pattern, but the per-host links in an English locale cover
                // PIP, FOTORUS and INSTABEAUTY, so an OBRORA host in English keeps "".
                if(hostPackage.compareToIgnoreCase(AppPackages.STAR) == 0)
                    adUrl = "https://ad.apps.fm/c4L3nbPOU3RnkJSx1T_aD65px440Px0vtrw1ww5B54z_bcrsCgDc_LYJQVS16x9EwWsy-y84G6Y_QKq9hYipQJHW8lDhVnQajFJeRISOKYmhhWggTGMG85gMnRHZwlqE";
                else
                if(DisplayUtil.isChineseLocale())
                    adUrl = "http://ad.apps.fm/5N83LCGv25XS9IK2Wouwqa5px440Px0vtrw1ww5B54z_bcrsCgDc_LYJQVS16x9EJfa5ANJkG7Cuc3SYZkhYu7J0qUk3OjfDYjebtGmHnyI";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.PIP) == 0)
                    adUrl = "https://ad.apps.fm/8NqVB4t36ow_NWqgM8V3SK5px440Px0vtrw1ww5B54z_bcrsCgDc_LYJQVS16x9EnLDEyOwsWmYPNezXpJPzkWs7R6Ri9fuWgzuSrGB4yHDwmGoCp43dyUyi8sCzsPeK";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.FOTORUS) == 0)
                    adUrl = "https://ad.apps.fm/aX8lLeYe94gCqaNWp7SqIq5px440Px0vtrw1ww5B54z_bcrsCgDc_LYJQVS16x9EQbeKc9VDdGW4MUOnrDbPTigZZCdHOCnL3ECyPKp-RsE";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.INSTABEAUTY) == 0)
                    adUrl = "https://ad.apps.fm/a73wa1WmjwPB4aWPXTEtzK5px440Px0vtrw1ww5B54z_bcrsCgDc_LYJQVS16x9EvDkm2NiU-lrbNgKBhOv4zpHW8lDhVnQajFJeRISOKYmhhWggTGMG85gMnRHZwlqE";
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.INSTABEAUTY) == 0)
            {
                // Each inner if/else is complete, so the following else pairs with this outer host
                // test. The last else gives every other host, in either locale, the same link used
                // for the OBRORA host in the Chinese locale.
                if(hostPackage.compareToIgnoreCase(AppPackages.FOTORUS) == 0)
                    if(DisplayUtil.isChineseLocale())
                        adUrl = "http://ad.apps.fm/dXSp7NANrtfS0hFrHubbkK5px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvuAX-2hUuqEVFiZzbInDrWmkPHH8J58MuwMDZHyvO7ZnwmGoCp43dyUyi8sCzsPeK";
                    else
                        adUrl = "http://ad.apps.fm/gB_NmQ0A74eSSuKIX217Fa5px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvuAX-2hUuqEVFiZzbInDrWqm62fWbk4iDmSG-FDPPV5DwmGoCp43dyUyi8sCzsPeK";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.OBRORA) == 0)
                    if(DisplayUtil.isChineseLocale())
                        adUrl = "http://ad.apps.fm/r9OUB_GFAyL1mZjhcMz96K5px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvy5GzMhuSOAExcSrsI57pI69vGUNffnedufoS5R344xjO0WbEg59B4_REjBA_DY5h";
                    else
                        adUrl = "http://ad.apps.fm/KIQ4B16ZhaQ3569om7JO865px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvy5GzMhuSOAExcSrsI57pI2P5537t9_rtzH0grtF4KBTO0WbEg59B4_REjBA_DY5h";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.PIP) == 0)
                    if(DisplayUtil.isChineseLocale())
                        adUrl = "http://ad.apps.fm/0GvzmtCTzYUpZlpvLRIkKq5px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvIRsnpJ59y84Aw9JG8Lc404ykfv24fiwF26iFmUgL1oU";
                    else
                        adUrl = "http://ad.apps.fm/SR7Rq73l0lt-F3paRzLTCK5px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvIRsnpJ59y84Aw9JG8Lc407FE0VUsRnE9meu6-jDD8aw";
                else
                    adUrl = "http://ad.apps.fm/r9OUB_GFAyL1mZjhcMz96K5px440Px0vtrw1ww5B54yRq5yycRabt2HbxOm1c-vvy5GzMhuSOAExcSrsI57pI69vGUNffnedufoS5R344xjO0WbEg59B4_REjBA_DY5h";
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.PIP) == 0)
            {
                // In a Chinese locale this target has no link for any host. In English only
                // OBRORA, FOTORUS and INSTABEAUTY hosts get one.
                if(DisplayUtil.isChineseLocale())
                    adUrl = "";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.OBRORA) == 0)
                    adUrl = "https://ad.apps.fm/UmViNyaihrGT9twUET_YBa5px440Px0vtrw1ww5B54xNK9z491D6XdiiT2B2I3T7w_Sl0TQH2vYbKqSao_BGKAyD2of9J5-7NU0EaaQJIujQQFtvGmGm78YegHkNWCxf";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.FOTORUS) == 0)
                    adUrl = "https://ad.apps.fm/j3tRB-mC5tgntLg6bjn0zK5px440Px0vtrw1ww5B54xNK9z491D6XdiiT2B2I3T7U8J_59zpbF5Cu7jjEc4_j14EnZOe_tndda7dbhj7gxo";
                else
                if(hostPackage.compareToIgnoreCase(AppPackages.INSTABEAUTY) == 0)
                    adUrl = "https://ad.apps.fm/ICPru5QCD0gQnmVNLakWEK5px440Px0vtrw1ww5B54xNK9z491D6XdiiT2B2I3T7Gfa3AuEMr-j6BGNIPtsMCqRne3qOK3oHAi-HkajkUoC9NPrj6PIQ7sXF1Sk8JPqz";
            } else
            if(targetPackage.compareToIgnoreCase(AppPackages.MAKEUP) == 0)
            {
                // Only a STAR host gets a link here; a MAKEUP_PARTNER host was already matched at
                // the first test, and other hosts keep "".
                if(hostPackage.compareToIgnoreCase(AppPackages.STAR) == 0)
                    adUrl = "https://ad.apps.fm/nZBJigFx6-d7DdQTw_7dFq5px440Px0vtrw1ww5B54wEot9AKV-CB_9-QlTlpPNqUovO0ZvLrexa7RHQMMdKwYmamUru4NGPNEmnGHcXvBU";
            }
        }
        // Returns null, "" or one of the links above.
        return adUrl;
    }
}
