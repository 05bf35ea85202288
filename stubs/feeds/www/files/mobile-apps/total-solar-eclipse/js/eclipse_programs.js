{
  "Programs": {
    "Program1": {"Name": "Live coverage begins", "Start_Time": "16:30", "Date": "081227"},
    "Program2": {"Name": "Telescope views", "Start_Time": "17:00", "Date": "081227"},
    "Program3": {"Name": "Totality", "Start_Time": "18:15", "Date": "081227"}
  },
  "Calendar": {
    "Event1": {"Title": "Total solar eclipse live coverage", "Date": "08122027", "Start_Time": "16:30", "End_Time": "19:30"}
  }
}
