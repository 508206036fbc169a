package app.contact

/**
 * Contact data source passed into both ContactLookup and ContactStorage.
 */
interface ContactRepository
