package com.example.lmsmobileapp.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue: started once, on the application context, and shared by every screen,
 * so that a request does not start (and leave running) a queue and its threads of its own.
 */
public final class VolleySingleton {

    private static RequestQueue requestQueue;

    private VolleySingleton() {
    }

    /**
     * Synchronized so two first callers cannot each build a queue. Once the queue exists, the
     * context argument is ignored.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
