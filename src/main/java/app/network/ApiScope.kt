package app.network

/**
 * The API scopes the clients build URLs under; each path is put between the base URL and the
 * endpoint, so it ends with "/".
 */
enum class ApiScope(@JvmField val path: String) {
    ORDERING("v1/"),
    ORDERING_V1_1("v1.1/"),
}
