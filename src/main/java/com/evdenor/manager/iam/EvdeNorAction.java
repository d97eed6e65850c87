package com.evdenor.manager.iam;

/**
 * Base of the actions an in-app message or event can carry.
 */
public abstract class EvdeNorAction {
}
