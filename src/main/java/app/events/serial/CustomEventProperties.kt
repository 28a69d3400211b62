package app.events.serial

/**
 * Base of a custom event's properties. Each kind is written by the serializer registered for its
 * class in CustomPropertiesSerializer.
 */
abstract class CustomEventProperties
