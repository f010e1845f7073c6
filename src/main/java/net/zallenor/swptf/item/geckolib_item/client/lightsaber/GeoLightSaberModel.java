/*
 * Gives GeckoLib the lightsaber's geometry, texture and animation files, and after each animation
 * pass shows only the bones chosen by the item stack. setCustomAnimations reads the part and blade
 * names stored as data components on the stack being rendered and looks up a bone for each. It
 * then builds candidate bones from a list of hilt set names and a list of blade colors. Each
 * candidate is compared with the chosen bone of its kind and hidden or shown to match. A null
 * candidate stops the rest of the pass through a caught NullPointerException.
 */
package net.zallenor.swptf.item.geckolib_item.client.lightsaber;

import com.mojang.text2speech.Narrator;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.zallenor.swptf.data_component.ModDataComponentTypes;
import net.zallenor.swptf.item.geckolib_item.GeoLightSaber;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class GeoLightSaberModel extends GeoModel<GeoLightSaber> {

    /**
     * All three resource ids are fixed under the swptf namespace and ignore the animatable, so
     * every lightsaber shares one model, texture and animation file.
     */
    @Override
    public class_2960 getModelResource(GeoLightSaber animatable) {
        return class_2960.method_60655("swptf", "geo/item/lightsaber.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GeoLightSaber animatable) {
        return class_2960.method_60655("swptf", "textures/item/test.png");
    }

    @Override
    public class_2960 getAnimationResource(GeoLightSaber animatable) {
        return class_2960.method_60655("swptf", "animations/item/lightsaber.animation.json");
    }

    @Override
    public void setCustomAnimations(GeoLightSaber animatable, long instanceId, AnimationState<GeoLightSaber> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Without a stack in the data tickets there is nothing to choose from, so the method
        // returns and the bones keep whatever hidden state they already had.
        final class_1799 stack = animationState.getData(DataTickets.ITEMSTACK);
        if (stack == null) return;



        // These two lists set which variants can be hidden. GeoLightSaberRenderer repeats the same
        // color list, so keep the two in step so that the render layers and the hiding here cover
        // the same bone names.
        String[] colorBladeArray = { "blue", "green", "purple", "yellow", "cyan", "magenta", "indigo", "orange", "red", "white" };
        String[] lightsaberSetsArray = { "jaro_tapal" };
        String emitterOne = stack.method_57824(ModDataComponentTypes.EMITTER);
        String vents = stack.method_57824(ModDataComponentTypes.VENTS);
        String switchOne = stack.method_57824(ModDataComponentTypes.SWITCH);
        String gripOne = stack.method_57824(ModDataComponentTypes.GRIP);
        String pommelOne = stack.method_57824(ModDataComponentTypes.POMMEL);
        String emitterTwo = stack.method_57824(ModDataComponentTypes.EMITTER_TWO);
        String switchTwo = stack.method_57824(ModDataComponentTypes.SWITCH_TWO);
        String gripTwo = stack.method_57824(ModDataComponentTypes.GRIP_TWO);
        String pommelTwo = stack.method_57824(ModDataComponentTypes.POMMEL_TWO);
        String blade = stack.method_57824(ModDataComponentTypes.BLADE);
        String bladeTwo = stack.method_57824(ModDataComponentTypes.BLADE_TWO);
        // Order matters here: the loops below read slots 0 to 12 by position, so a new part must
        // be added at the end and its loop must use the new index. Joining a null blade name with
        // the suffix gives the name null_outline instead of throwing.
        GeoBone[] activeLightsaberParts = {
                getAnimationProcessor().getBone(emitterOne),
                getAnimationProcessor().getBone(vents),
                getAnimationProcessor().getBone(switchOne),
                getAnimationProcessor().getBone(gripOne),
                getAnimationProcessor().getBone(pommelOne),
                getAnimationProcessor().getBone(emitterTwo),
                getAnimationProcessor().getBone(switchTwo),
                getAnimationProcessor().getBone(gripTwo),
                getAnimationProcessor().getBone(pommelTwo),
                getAnimationProcessor().getBone(blade),
                getAnimationProcessor().getBone(bladeTwo),
                getAnimationProcessor().getBone(blade + "_outline"),
                getAnimationProcessor().getBone(bladeTwo + "_outline")
        };
        // Hilt arrays get one slot per set name and blade arrays one slot per color, which is 1
        // and 10 slots with the current lists.
        GeoBone[] emitterOneArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] ventsArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] switchOneArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] gripOneArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] pommelOneArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] emitterTwoArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] switchTwoArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] gripTwoArray = new GeoBone[lightsaberSetsArray.length];
        GeoBone[] pommelTwoArray = new GeoBone[lightsaberSetsArray.length];

        GeoBone[] bladeArray = new GeoBone[colorBladeArray.length];
        GeoBone[] bladeTwoArray = new GeoBone[colorBladeArray.length];
        GeoBone[] bladeArrayOutline = new GeoBone[colorBladeArray.length];
        GeoBone[] bladeTwoArrayOutline = new GeoBone[colorBladeArray.length];
        // The try block covers both the lookups and the hiding, so an exception in one loop skips
        // every later loop and leaves those bones in their previous state.
        try {
            for(int i = 0; i < emitterOneArray.length; i++) {
                // Each candidate name is a set name plus a suffix. For example, jaro_tapal plus
                // _emitter gives jaro_tapal_emitter, the item's default emitter, so that candidate
                // is the active one.
                emitterOneArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_emitter");
            }
            for(int i = 0; i < ventsArray.length; i++) {
                ventsArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_vents");
            }
            for(int i = 0; i < switchOneArray.length; i++) {
                switchOneArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_switch");
            }
            for(int i = 0; i < gripOneArray.length; i++) {
                gripOneArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_grip");
            }
            for(int i = 0; i < pommelOneArray.length; i++) {
                pommelOneArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_pommel");
            }
            for(int i = 0; i < emitterTwoArray.length; i++) {
                emitterTwoArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_emitter_two");
            }
            for(int i = 0; i < switchTwoArray.length; i++) {
                switchTwoArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_switch_two");
            }
            for(int i = 0; i < gripTwoArray.length; i++) {
                gripTwoArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_grip_two");
            }
            for(int i = 0; i < pommelTwoArray.length; i++) {
                pommelTwoArray[i] = getAnimationProcessor().getBone(lightsaberSetsArray[i] + "_pommel_two");
            }

            for(int i = 0; i < bladeArray.length; i++) {
                // The colors give the names blade_blue through blade_white. For the default
                // blade_blue, index 0 matches and the other nine candidates are hidden.
                bladeArray[i] = getAnimationProcessor().getBone( "blade_" + colorBladeArray[i]);
            }
            for(int i = 0; i < bladeTwoArray.length; i++) {
                bladeTwoArray[i] = getAnimationProcessor().getBone( "blade_two_" + colorBladeArray[i]);
            }
            for(int i = 0; i < bladeArrayOutline.length; i++) {
                bladeArrayOutline[i] = getAnimationProcessor().getBone( "blade_" + colorBladeArray[i] + "_outline");
            }
            for(int i = 0; i < bladeTwoArrayOutline.length; i++) {
                bladeTwoArrayOutline[i] = getAnimationProcessor().getBone( "blade_two_" + colorBladeArray[i] + "_outline");
            }


            // Show only the parts selected on the stack, hide every other variant
            for (GeoBone emitterOneGo : emitterOneArray) {
                // equals is called on the candidate, so a null candidate throws and is caught
                // below. A null active part never matches, because under the equals contract a
                // comparison with null is false, so every candidate of that kind is hidden.
                if (!emitterOneGo.equals(activeLightsaberParts[0])) {
                    emitterOneGo.setHidden(true);
                } else {
                    emitterOneGo.setHidden(false);
                }
            }
            for (GeoBone ventsGo : ventsArray) {
                if (!ventsGo.equals(activeLightsaberParts[1])) {
                    ventsGo.setHidden(true);
                } else {
                    ventsGo.setHidden(false);
                }
            }
            for (GeoBone switchOneGo : switchOneArray) {
                if (!switchOneGo.equals(activeLightsaberParts[2])) {
                    switchOneGo.setHidden(true);
                } else {
                    switchOneGo.setHidden(false);
                }
            }
            for (GeoBone gripOneGo : gripOneArray) {
                if (!gripOneGo.equals(activeLightsaberParts[3])) {
                    gripOneGo.setHidden(true);
                } else {
                    gripOneGo.setHidden(false);
                }
            }
            for (GeoBone pommelOneGo : pommelOneArray) {
                if (!pommelOneGo.equals(activeLightsaberParts[4])) {
                    pommelOneGo.setHidden(true);
                } else {
                    pommelOneGo.setHidden(false);
                }
            }

            // Second-hilt candidates use the _two suffixes, such as jaro_tapal_emitter_two, and
            // are compared against slots 5 to 8.
            for (GeoBone emitterTwoGo : emitterTwoArray) {
                if (!emitterTwoGo.equals(activeLightsaberParts[5])) {
                    emitterTwoGo.setHidden(true);
                } else {
                    emitterTwoGo.setHidden(false);
                }
            }
            for (GeoBone switchTwoGo : switchTwoArray) {
                if (!switchTwoGo.equals(activeLightsaberParts[6])) {
                    switchTwoGo.setHidden(true);
                } else {
                    switchTwoGo.setHidden(false);
                }
            }
            for (GeoBone gripTwoGo : gripTwoArray) {
                if (!gripTwoGo.equals(activeLightsaberParts[7])) {
                    gripTwoGo.setHidden(true);
                } else {
                    gripTwoGo.setHidden(false);
                }
            }
            for (GeoBone pommelTwoGo : pommelTwoArray) {
                if (!pommelTwoGo.equals(activeLightsaberParts[8])) {
                    pommelTwoGo.setHidden(true);
                } else {
                    pommelTwoGo.setHidden(false);
                }
            }


            for (GeoBone bladeGo : bladeArray) {
                if (!bladeGo.equals(activeLightsaberParts[9])) {
                    bladeGo.setHidden(true);
                } else {
                    bladeGo.setHidden(false);
                }
            }
            for (GeoBone bladeTwoGo : bladeTwoArray) {
                if (!bladeTwoGo.equals(activeLightsaberParts[10])) {
                    bladeTwoGo.setHidden(true);
                } else {
                    bladeTwoGo.setHidden(false);
                }
            }
            // The outline loops work differently from the others. Only the outline that matches
            // the chosen blade, e.g. blade_blue_outline, is hidden. The other outlines are left as
            // they are, and nothing here shows an outline.
            for (GeoBone bladeOutlineGo : bladeArrayOutline) {
                if (bladeOutlineGo.equals(activeLightsaberParts[11])) {

                    bladeOutlineGo.setHidden(true);
                }

            }
            for (GeoBone bladeTwoOutlineGo : bladeTwoArrayOutline) {
                if (bladeTwoOutlineGo.equals(activeLightsaberParts[12])) {

                    bladeTwoOutlineGo.setHidden(true);
                }

            }



        } catch (NullPointerException e) {
            // Only the exception message is logged. The next call to this method repeats every
            // lookup and comparison from the start.
            Narrator.LOGGER.info(e.getMessage());
        }








    }
}
