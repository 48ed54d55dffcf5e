package dps.Kuwaitfunds.fragments
