package app.base

/** The formatting and view helpers that ViewExtensions builds on are ViewFormatter's. */
typealias FormatExtensions = ViewFormatter
