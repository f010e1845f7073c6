// Stand-in for GeckoLib's GeoBone (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

/** A named part of a model: its pivot, rotation, scale, cubes, children and whether it is hidden. */
public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();
    private final float pivotX, pivotY, pivotZ;
    private final float rotX, rotY, rotZ;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean hidden;

    public GeoBone(GeoBone parent, String name, float[] pivot, float[] rotation) {
        this.parent = parent;
        this.name = name;
        this.pivotX = pivot[0];
        this.pivotY = pivot[1];
        this.pivotZ = pivot[2];
        this.rotX = rotation[0];
        this.rotY = rotation[1];
        this.rotZ = rotation[2];
    }

    public String getName() { return name; }

    public GeoBone getParent() { return parent; }

    public List<GeoBone> getChildBones() { return children; }

    public List<GeoCube> getCubes() { return cubes; }

    public float getPivotX() { return pivotX; }

    public float getPivotY() { return pivotY; }

    public float getPivotZ() { return pivotZ; }

    /**
     * Position offset is always 0 in this stub, whereas GeckoLib's GeoBone returns the offset that
     * animations set, so no bone here is ever moved by an animation.
     */
    public float getPosX() { return 0; }

    public float getPosY() { return 0; }

    public float getPosZ() { return 0; }

    public float getRotX() { return rotX; }

    public float getRotY() { return rotY; }

    public float getRotZ() { return rotZ; }

    public float getScaleX() { return scaleX; }

    public float getScaleY() { return scaleY; }

    public float getScaleZ() { return scaleZ; }

    public void setScaleX(float scale) { scaleX = scale; }

    public void setScaleY(float scale) { scaleY = scale; }

    public void setScaleZ(float scale) { scaleZ = scale; }

    public boolean isHidden() { return hidden; }

    public void setHidden(boolean hidden) { this.hidden = hidden; }
}
