{
  "Countdown": {
    "Countdown1": {
      "Date": "081227",
      "Start_Time": "17:00",
      "End_Time": "19:30",
      "Active": "Yes"
    }
  }
}
