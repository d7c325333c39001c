package com.a.a.a.ui;

final class AutoPlayThread extends Thread {
	final GameHud owner;

	AutoPlayThread(final GameHud hud) {
		this.owner = hud;
	}

	@Override
	public final void run() {
		do {
			// Stops at the smaller of previewCount and lives, showing one sprite per second.
			if (this.owner.previewIndex >= this.owner.previewCount
					|| this.owner.previewIndex >= GameHud.lives)
				break;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// previewIndex is shared with GameHud and advanced here without locking.
			this.owner.showSprite(this.owner.previewSprites[(this.owner.previewIndex++)]);
		} while (true);
		this.owner.previewIndex = 0;
		this.owner.finishAutoPlay();
		GameHud.previewing = false;
		GameHud.notifyAutoPlayDone();
	}
}
