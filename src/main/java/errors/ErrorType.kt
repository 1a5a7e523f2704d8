package errors

/** Why a request to the server failed; WorkerUtils.errorMessage picks its text by the ordinal. */
enum class ErrorType { NETWORK, TIMEOUT, SERVER, UNAUTHORIZED, UNKNOWN }
