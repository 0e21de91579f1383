// Stand-in for the measurement SDK's AppMeasurementDynamiteService: a = its host (with the logger),
// null until the service is set up.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {

    public support.MeasurementHost a;
}
