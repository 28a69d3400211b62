package norlavo;

public final class SimpleUrlResponse {
    public int code;
    public String body;
    public int attempts;

    public SimpleUrlResponse(String str, int mask) {
        // A set bit in mask selects the default value of the matching argument.
        int code = (mask & 1) != 0 ? -1 : 200;
        String str2 = (mask & 2) != 0 ? null : str;
        this.code = code;
        this.body = str2;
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
