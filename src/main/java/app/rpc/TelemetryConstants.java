/*
 * Declares the CLIENT_TELEMETRY feature at version 1, plus a one-element array holding it, using
 * the Play services Feature type.
 */
package app.rpc;

import com.google.android.gms.common.Feature;

public final class TelemetryConstants {
    public static final Feature clientTelemetry;
    public static final Feature[] allFeatures;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = feature;
        allFeatures = new Feature[]{feature};
    }
}
