package store

/** The guest shopper's details and the basket linked to the guest session. [app.session.GuestSessionStore] implements it. */
interface GuestPreferencesStore {
    var guestBasketId: String
    var isCatering: Boolean
    var guestFirstName: String
    var guestLastName: String
    var guestEmail: String
    var guestPhoneNumber: String
}
