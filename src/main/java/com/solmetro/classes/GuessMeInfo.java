package com.solmetro.classes;

/**
 * "Guess who I am" invitation received as a push message: sender and receiver with their ids and
 * push tokens, date and time, the text, an image url and a voice (amr) url, the invitation id and
 * the guess-me flag.
 */
public class GuessMeInfo {
	private String from;
	private int fromId;
	private String fromToken;
	private String destination;
	private int destinationId;
	private String destinationToken;
	private String date;
	private String time;
	private String content;
	private String imageUrl;
	private String amrUrl;
	private int pleaseFoodId;
	private int guessMe;

	public void setFrom(String from) {
		this.from = from;
	}
	public void setFromId(int fromId) {
		this.fromId = fromId;
	}
	public void setFromToken(String fromToken) {
		this.fromToken = fromToken;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}
	public void setDestinationToken(String destinationToken) {
		this.destinationToken = destinationToken;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getAmrUrl() {
		return amrUrl;
	}
	public void setAmrUrl(String amrUrl) {
		this.amrUrl = amrUrl;
	}
	public void setPleaseFoodId(int pleaseFoodId) {
		this.pleaseFoodId = pleaseFoodId;
	}
	public void setGuessMe(int guessMe) {
		this.guessMe = guessMe;
	}

	public int getPleaseFoodId() {
		return pleaseFoodId;
	}
}
