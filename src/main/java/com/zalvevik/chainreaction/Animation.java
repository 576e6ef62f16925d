package com.zalvevik.chainreaction;

import com.zalvevik.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown one after another, each for its duration. Without looping, reaching the end sets
 * done and starts over at the first frame.
 */
public class Animation {
	private ArrayList<AnimFrame> frames = new ArrayList<AnimFrame>();
	private int currentFrame;
	private long animTime;
	private long totalDuration;
	public boolean done;

	public synchronized void addFrame(Image image, long duration) {
		totalDuration += duration;
		frames.add(new AnimFrame(image, totalDuration));
	}

	public synchronized void update(long elapsedTime, boolean loop) {
		animTime += elapsedTime;
		if (animTime >= totalDuration) {
			animTime = loop ? animTime % totalDuration : 0;
			currentFrame = 0;
			done = !loop;
		}
		while (animTime > frames.get(currentFrame).endTime) {
			currentFrame++;
		}
	}

	public synchronized Image getImage() {
		return frames.get(currentFrame).image;
	}

	private class AnimFrame {
		Image image;
		long endTime;

		public AnimFrame(Image image, long endTime) {
			this.image = image;
			this.endTime = endTime;
		}
	}
}
