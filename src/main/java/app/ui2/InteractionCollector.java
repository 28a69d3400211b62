/*
 * Tracks which interactions are active by collecting a flow of Interaction events into a
 * ModifierList. Start events are added, and their matching end events remove the start they refer
 * to. Both mode branches apply identical rules, so the mode value does not change behaviour. emit
 * does not suspend; it returns Unit after updating the list.
 */
package app.ui2;

import kotlin.coroutines.Continuation;

import base.Unit;
import flow.Collector;
import interaction.FocusGained;
import interaction.FocusLost;
import interaction.HoverEnter;
import interaction.HoverExit;
import interaction.Interaction;
import interaction.PressCancel;
import interaction.PressRelease;
import interaction.PressStart;
import snapshots.ModifierList;

public final class InteractionCollector implements Collector {

    public final int mode;
    public final ModifierList interactions;

    public InteractionCollector(ModifierList modifierList, int mode) {
        this.mode = mode;
        this.interactions = modifierList;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        switch (this.mode) {
            case 0:
                {
                    Interaction interaction = (Interaction) o;
                    // HoverEnter, FocusGained and PressStart are added as they are; each has a
                    // counterpart below that removes it.
                    boolean z = interaction instanceof HoverEnter;
                    ModifierList modifierList2 = this.interactions;
                    if (z) {
                        modifierList2.add(interaction);
                    } else if (interaction instanceof HoverExit) {
                        // Removes the HoverEnter carried inside the exit event, not the exit event
                        // itself.
                        modifierList2.remove(((HoverExit) interaction).start);
                    } else if (interaction instanceof FocusGained) {
                        modifierList2.add(interaction);
                    } else if (interaction instanceof FocusLost) {
                        modifierList2.remove(((FocusLost) interaction).start);
                    } else if (interaction instanceof PressStart) {
                        modifierList2.add(interaction);
                    } else if (interaction instanceof PressRelease) {
                        // PressRelease and PressCancel both end a press, each removing its
                        // recorded PressStart.
                        modifierList2.remove(((PressRelease) interaction).start);
                    } else if (interaction instanceof PressCancel) {
                        modifierList2.remove(((PressCancel) interaction).start);
                    }
                    // Interactions of any other type reach this point without touching the list.
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same handling as mode 0, kept as a separate branch.
                    Interaction interaction2 = (Interaction) o;
                    boolean z2 = interaction2 instanceof HoverEnter;
                    ModifierList modifierList3 = this.interactions;
                    if (z2) {
                        modifierList3.add(interaction2);
                    } else if (interaction2 instanceof HoverExit) {
                        modifierList3.remove(((HoverExit) interaction2).start);
                    } else if (interaction2 instanceof FocusGained) {
                        modifierList3.add(interaction2);
                    } else if (interaction2 instanceof FocusLost) {
                        modifierList3.remove(((FocusLost) interaction2).start);
                    } else if (interaction2 instanceof PressStart) {
                        modifierList3.add(interaction2);
                    } else if (interaction2 instanceof PressRelease) {
                        modifierList3.remove(((PressRelease) interaction2).start);
                    } else if (interaction2 instanceof PressCancel) {
                        modifierList3.remove(((PressCancel) interaction2).start);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
