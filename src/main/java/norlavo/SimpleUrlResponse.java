package norlavo;

public final class SimpleUrlResponse {
    public int code;
    public String body;
    public int attempts;

    public SimpleUrlResponse(String body, int mask) {
        // A set bit in mask selects the default value of the matching argument.
        this.code = (mask & 1) != 0 ? -1 : 200;
        this.body = (mask & 2) != 0 ? null : body;
        // attempts always starts at 0, and toString leaves it out.
        this.attempts = 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleUrlResponse(code=");
        sb.append(this.code);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(")");
        return sb.toString();
    }
}
