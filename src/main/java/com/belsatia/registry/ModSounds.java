/*
 * Registers three sound events in the "belsatia" namespace through one deferred register. Each is
 * a variable-range event, so how far away it can be heard follows the volume it is played at. Each
 * holder stays unbound until SOUND_EVENTS is attached to the mod event bus. CHRONICLE_OPEN is the
 * sound the chronicle book plays when used.
 */
package com.belsatia.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Each id becomes "belsatia:<name>" and needs a matching entry in the mod's sounds
 * definition.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(Registries.SOUND_EVENT, "belsatia");

    /**
     * The registry name and the sound location use the same string, so a rename must change both.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> CHRONICLE_OPEN =
        SOUND_EVENTS.register("chronicle_open", () ->
            SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("belsatia", "chronicle_open")));

    public static final DeferredHolder<SoundEvent, SoundEvent> CHRONICLE_EVENT =
        SOUND_EVENTS.register("chronicle_event", () ->
            SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("belsatia", "chronicle_event")));

    public static final DeferredHolder<SoundEvent, SoundEvent> CHRONICLE_MILESTONE =
        SOUND_EVENTS.register("chronicle_milestone", () ->
            SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("belsatia", "chronicle_milestone")));
}
