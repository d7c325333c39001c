package com.a.a.a.ui;

final class AutoPlayThread extends Thread {
	final GameHud owner;

	AutoPlayThread(final GameHud hud) {
		this.owner = hud;
	}

	@Override
	public final void run() {
		do {
			// Stops at the smaller of actorCount and lives, showing one sprite per second.
			if (this.owner.cursorPos >= this.owner.actorCount
					|| this.owner.cursorPos >= GameHud.lives)
				break;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// cursorPos is shared with GameHud and advanced here without locking.
			this.owner.showSprite(this.owner.sprites[(this.owner.cursorPos++)]);
		} while (true);
		this.owner.cursorPos = 0;
		this.owner.finishAutoPlay();
		GameHud.alertShown = false;
		GameHud.notifyAutoPlayDone();
	}
}
