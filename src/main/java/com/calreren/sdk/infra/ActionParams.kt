package com.calreren.sdk.infra

/**
 * The action parameters that AppContainer hands to both NodeLookup and ActionDispatcher as one
 * instance; nothing in the tree reads a member of it yet.
 */
class ActionParams
