/*
 * Builds, at class load, an int table with one slot per OptionType constant and fills six fixed
 * slots with case numbers 1 to 6.
 */
package app.payment.emit;

import yt.OptionType;
import yt.OptionTypeCompanion;

// Maps OptionType ordinals to the case numbers of a switch over it.
public abstract class EnumSwitchMap
{
	public static final int[] $SwitchMap$yt$OptionType;

	static
	{
		// Slot 4 maps to case 1, and slots 0 to 3 map to cases 2 to 5.
		int[] map = new int[OptionType.values().length];
		// Each step swallows NoSuchFieldError and leaves that slot 0. An
		// ArrayIndexOutOfBoundsException, raised if there are fewer than six constants, is not
		// caught.
		try
		{
			OptionTypeCompanion companion = OptionType.Companion;
			map[4] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			OptionTypeCompanion companion = OptionType.Companion;
			map[0] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			OptionTypeCompanion companion = OptionType.Companion;
			map[1] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			OptionTypeCompanion companion = OptionType.Companion;
			map[2] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			OptionTypeCompanion companion = OptionType.Companion;
			map[3] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			OptionTypeCompanion companion = OptionType.Companion;
			map[5] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		$SwitchMap$yt$OptionType = map;
	}
}
