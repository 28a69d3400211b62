/*
 * Builds one ol.n at construction by setting flag g on an ol.o_2 builder and calling a().
 */
package norlavo;

public final class ConfigHolder {
    public final ol.n config;

    public ConfigHolder() {
        ol.o_2 jsonFormatBuilder = new ol.o_2();
        jsonFormatBuilder.g = true;
        this.config = jsonFormatBuilder.a();
    }
}
