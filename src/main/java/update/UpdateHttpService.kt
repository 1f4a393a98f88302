package update

/**
 * Carries the update check's requests to the app's server.
 */
class UpdateHttpService
