/*
 * Checks that a Ray copies the origin and direction it is given, keeps the direction at unit
 * length, and compares and hashes by those values.
 */
package com.badlogic.gdx.math.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.math.Vector3;
import org.junit.Test;

public class RayTest {

    @Test
    public void keepsOwnNormalisedCopiesAndComparesByValue() {
        Vector3 origin = new Vector3(1, 2, 3);
        Vector3 direction = new Vector3(0, 3, 4);
        Ray ray = new Ray(origin, direction);

        // Changing the passed vectors afterwards must leave the ray as it was, which shows it took
        // copies.
        origin.set(9, 9, 9);
        direction.set(9, 9, 9);
        assertEquals(new Vector3(1, 2, 3), ray.origin);
        // (0, 3, 4) has length 5, so its unit direction is (0, 3/5, 4/5); (0, 6, 8) reduces to the
        // same, so the twin below is equal.
        assertEquals(new Vector3(0, 0.6f, 0.8f), ray.direction);

        Ray twin = new Ray(new Vector3(1, 2, 3), new Vector3(0, 6, 8));
        assertEquals(twin, ray);
        assertEquals(twin.hashCode(), ray.hashCode());
        assertNotEquals(new Ray(new Vector3(1, 2, 3), new Vector3(1, 0, 0)), ray);
    }
}
