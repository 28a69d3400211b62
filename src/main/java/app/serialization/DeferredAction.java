/*
 * A no-argument callable whose behaviour depends on which constructor built it. With id 0 it
 * builds an array of child type descriptors for an enum descriptor; with id 1 it clears a boolean
 * state and selects a pager page. The shared fields first, second and count are read differently
 * per id, so their types must match the constructor used.
 */
package app.serialization;

import app.ui.screens.PagerController;
import app.ui.screens.TextRenderer;

import core.Unit;

import kotlin.jvm.functions.Function0;

import meta.kinds.FunctionKind;
import meta.kinds.TypeDescriptor;

import parsing.JsonParser;

import state.MutableState;

public final class DeferredAction implements Function0 {
    /**
     * Fixed by the constructor, not passed in: 0 for the enum form and 1 for the pager form.
     * invoke treats any value other than 0 as the pager form.
     */
    public final int id;
    public final int count;
    public final Object first;
    public final Object second;

    public DeferredAction(int count, String first, EnumDescriptor second) {
        this.id = 0;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                String str = (String) this.first;
                SerialDescriptorBuilder serialDescriptorBuilder = (EnumDescriptor) this.second;
                // Creates one descriptor per element, and count must not exceed the length of
                // elementNames. For example, name "Color" with elements RED and GREEN yields
                // descriptors named Color.RED and Color.GREEN.
                TypeDescriptor[] originalChildrenDescriptor = new TypeDescriptor[this.count];
                for (int i = 0; i < this.count; i++) {
                    originalChildrenDescriptor[i] = JsonParser.createTypeDescriptor(str + '.' + serialDescriptorBuilder.elementNames[i], FunctionKind.SUSPEND, new TypeDescriptor[0]);
                }
                return originalChildrenDescriptor;
            }
            default: {
                PagerController pagerController = (PagerController) this.first;
                MutableState mutableState = (MutableState) this.second;
                float defaultValue = TextRenderer.defaultValue;
                // Clears the flag first, then moves the pager to the page index held in count.
                mutableState.setValue(Boolean.FALSE);
                pagerController.selectPage(this.count);
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredAction(PagerController first, int count, MutableState second) {
        this.id = 1;
        this.first = first;
        this.count = count;
        this.second = second;
    }
}
