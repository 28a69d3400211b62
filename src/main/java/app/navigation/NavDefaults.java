/*
 * defaultItems is an implicitly static final interface constant that refers to the NavItems
 * singleton.
 */
package app.navigation;

public interface NavDefaults {

    NavItems defaultItems = NavItems.INSTANCE;
}
