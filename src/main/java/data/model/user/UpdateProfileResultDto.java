/*
 * Holds a result's id, title, message, code and status. The constructor takes a presence bitmask
 * first and checks it before storing the fields.
 */
package data.model.user;

@wz.j_2
public final class UpdateProfileResultDto {
    public static final UserOfferDtoCompanion Companion = new UserOfferDtoCompanion();
    public final String code;
    public final long id;
    public final String message;
    public final String status;
    public final String title;

    public UpdateProfileResultDto(int seen, long id, String title, String message, String code, String status) {
        // All five fields are required.
        if (31 != (seen & 31)) {
            // Example: seen 15 gives 15 & 31 = 15, which is not 31, so this call receives the
            // mask, the expected 31 and a descriptor. The throw after it runs only if the call
            // returns.
            a00.a2_2.e(seen, 31, UserOfferDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.message = message;
        this.code = code;
        this.status = status;
    }
}
