/*
 * Exposes a single permission-name constant for messaging code to reference.
 */
package com.zalvevik.chainreaction;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.gcm.permission.C2D_MESSAGE";
    }
}
