/*
 * Holds one shared SwitchProvider for each index from 0 to 8. SwitchProvider.get picks its value
 * by that index alone, so each field's value follows its number, not its name.
 */
package app.di;

public abstract class ProviderIndex {
    /**
     * Index 0 makes get return null.
     */
    public static final SwitchProvider noneProvider = new SwitchProvider(0);
    public static final SwitchProvider trueProvider = new SwitchProvider(1);
    public static final SwitchProvider mainProvider = new SwitchProvider(2);
    public static final SwitchProvider modeProvider = new SwitchProvider(3);
    public static final SwitchProvider customerProvider = new SwitchProvider(4);
    public static final SwitchProvider optionsProvider = new SwitchProvider(5);
    public static final SwitchProvider configProvider = new SwitchProvider(6);
    public static final SwitchProvider clockProvider = new SwitchProvider(7);
    public static final SwitchProvider defaultsProvider = new SwitchProvider(8);
}
