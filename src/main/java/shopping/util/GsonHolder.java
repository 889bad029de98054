/*
 * Keeps one Gson instance, created when this class initializes.
 */
package shopping.util;

import com.google.gson.Gson;

class GsonHolder {
    final static Gson gson=new Gson();
}
