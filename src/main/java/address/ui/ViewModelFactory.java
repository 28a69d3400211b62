/*
 * Factory contract that builds an AutocompleteViewModel from a model class and creation extras.
 */
package address.ui;

import viewmodel.creation.CreationExtras;

public interface ViewModelFactory {
    AutocompleteViewModel create(Class modelClass, CreationExtras extras);
}
