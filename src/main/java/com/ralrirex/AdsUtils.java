package com.ralrirex;

import android.content.Context;

import com.qualafen.bodyscanner.pf.BSACTGLOBAL;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Random;

/**
 * Helpers for the promoted-apps loaders.
 *
 * The feed addresses are sealed in the loaders' code, and this project keeps them sealed:
 * decryptDes decodes nothing and hands the text on as it is, so the loaders get no response.
 */
public class AdsUtils {

    public static boolean isNetworkAvailable(Context context) {
        return BSACTGLOBAL.isNetworkAvailable(context);
    }

    public static String decryptDes(String text) {
        return text;
    }

    /**
     * Shuffles the array in place (Fisher-Yates).
     */
    public static void shuffleJsonArray(JSONArray array) throws JSONException {
        Random random = new Random();
        // i runs down to 1 and index 0 gets what is left. An array of length 0 or 1 is left as it
        // is.
        for (int i = array.length() - 1; i > 0; i--) {
            // j ranges over 0..i, including i itself, which makes every order equally likely.
            int j = random.nextInt(i + 1);
            Object item = array.get(j);
            array.put(j, array.get(i));
            array.put(i, item);
        }
    }
}
