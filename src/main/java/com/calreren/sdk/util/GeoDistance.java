/*
 * Computes the great-circle distance between two latitude/longitude points with the haversine
 * formula, in miles. The meters variant scales that result.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.ui.Preconditions2;

abstract public class GeoDistance {
    // Haversine great-circle distance.
    public static double distanceMiles(JGOPoint pointA, JGOPoint pointB) {
        Preconditions2.checkNotNullParameter(pointA, "pointA");
        Preconditions2.checkNotNullParameter(pointB, "pointB");
        // This is the Earth radius in miles, and the result scales linearly with it.
        final double earthRadiusMiles = 3958.75;
        // Converts the degree differences to radians by dividing by 180 and multiplying by PI, so
        // inputs must be in degrees.
        double dLat = (pointB.latitude - pointA.latitude) / 180 * Math.PI;
        double dLng = (pointB.longitude - pointA.longitude) / 180 * Math.PI;
        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);
        // a is sin²(Δlat/2) + cos(latA)·cos(latB)·sin²(Δlng/2), which stays within 0..1 for valid
        // coordinates.
        double a =
                Math.cos((pointB.latitude / 180) * Math.PI)
                        * Math.cos((pointA.latitude / 180) * Math.PI)
                        * sindLng * sindLng
                        + sindLat * sindLat;
        // Gives the central angle in radians. Identical points give a = 0, so the distance is 0.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return earthRadiusMiles * c;
    }

    public static double distanceMeters(JGOPoint pointA, JGOPoint pointB) {
        Preconditions2.checkNotNullParameter(pointA, "pointA");
        Preconditions2.checkNotNullParameter(pointB, "pointB");
        // Converts miles to meters, so a result of 1 mile becomes 1609.34.
        final double milesToMeters = 1609.34;
        return distanceMiles(pointA, pointB) * milesToMeters;
    }
}
