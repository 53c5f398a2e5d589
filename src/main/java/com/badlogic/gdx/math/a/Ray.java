package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

/**
 * Holds its own origin and direction instances rather than the caller's references.
 */
public class Ray
    implements Serializable
{

    public Ray(Vector3 origin, Vector3 direction)
    {
        this.origin = new Vector3();
        this.direction = new Vector3();
        this.origin.set(origin);
        this.direction.set(direction).nor();
    }

    public String toString()
    {
        return (new StringBuilder()).append("ray [").append(origin).append(":").append(direction).append("]").toString();
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        // Comparing getClass means a subclass instance never equals a plain Ray, which keeps
        // equals symmetric.
        if(obj == null || obj.getClass() != getClass())
            return false;
        Ray ray = (Ray)obj;
        return direction.equals(ray.direction) && origin.equals(ray.origin);
    }

    public int hashCode()
    {
        int i = 1;
        // Hashes the same two fields that equals compares, so equal rays give equal codes as long
        // as Vector3 keeps its own equals and hashCode consistent.
        i = i * 73 + direction.hashCode();
        i = i * 73 + origin.hashCode();
        return i;
    }

    public final Vector3 origin;
    public final Vector3 direction;
    static Vector3 tmp = new Vector3();
}
