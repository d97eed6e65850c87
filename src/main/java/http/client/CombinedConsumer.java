/*
 * Chains two one-argument callbacks into one: invoke passes the same argument to first and then to
 * second, and returns Unit. The type field picks the branch: 0 treats the argument as an
 * EngineConfig and calls both, while any other value lets first be null.
 */
package http.client;

import kotlin.jvm.internal.Intrinsics;

import client.engine.EngineConfig;

import kotlin.Unit;
import runtime.functions.ItemClickAction;
import kotlin.jvm.internal.Lambda;

public final class CombinedConsumer extends Lambda implements ItemClickAction {

	public final int type;

	public final ItemClickAction first;


	public final ItemClickAction second;


	public CombinedConsumer(ItemClickAction first, ItemClickAction second, int type) {
		super(1);

		this.type = type;
		this.first = first;
		this.second = second;
	}


	@Override
	public final Object invoke(Object obj) {
		Object unit = Unit.INSTANCE;

		switch (this.type) {

			case 0:

				Intrinsics.checkNotNull(((EngineConfig) obj), "$this$null");
				this.first.invoke((EngineConfig) obj);
				this.second.invoke((EngineConfig) obj);
				break;
			default:

				// Throws if obj is null. first is skipped when it is absent, but second is always
				// called.
				Intrinsics.checkNotNull(obj, "$this$null");
				if (this.first != null) {
					this.first.invoke(obj);
				}
				this.second.invoke(obj);
				break;
		}
		return unit;
	}
}
