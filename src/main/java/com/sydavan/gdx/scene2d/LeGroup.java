/*
 * A scene2d Group that carries its own and its parent's PSD index, with helpers to collect every
 * descendant with a given name and to fetch a named button.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.able.PsdIndexable;

import java.util.ArrayList;

public class LeGroup extends Group implements PsdIndexable {

	int	parentPsdIndex, psdIndex;

	/**
	 * Collects matches among direct children first, then recurses into each child group in order,
	 * so direct children come before anything found inside subgroups. An empty list means no
	 * match.
	 */
	public static ArrayList<Actor> findActors(Group group, String name) {
		Actor actor;
		Array<Actor> actors = group.getChildren();
		ArrayList<Actor> mActors = new ArrayList<Actor>();
		for (int i = 0, size = actors.size; i < size; i++) {
			if (name.equals((actor = actors.get(i)).getName())) {
				mActors.add(actors.get(i));
			}
		}
		for (int i = 0, size = actors.size; i < size; i++) {
			if ((actor = actors.get(i)) instanceof Group) {
				mActors.addAll(findActors((Group) actor, name));
			}
		}
		return mActors;
	}

	public LeGroup addActors(Actor... actors) {
		for (int i = 0; i < actors.length; i++) {
			addActor(actors[i]);
		}
		return this;
	}

	public ArrayList<Actor> findActors(String name) {
		return findActors(this, name);
	}

	/**
	 * Returns null when no descendant has the name. An actor of another type with that name causes
	 * a ClassCastException.
	 */
	public LeButton getButton(String name) {
		return (LeButton) findActor(name);
	}

	@Override
	public int getParentPsdIndex() {
		return parentPsdIndex;
	}

	@Override
	public int getPsdIndex() {
		return psdIndex;
	}

	@Override
	public void setParentPsdIndex(int parentPsdIndex) {
		this.parentPsdIndex = parentPsdIndex;
	}

	@Override
	public void setPsdIndex(int psdIndex) {
		this.psdIndex = psdIndex;
	}
}
